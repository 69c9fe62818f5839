/*
 * Reads the bundled licenses.txt asset into one String through the Context's AssetManager. It
 * returns an empty string when there is no Context or when the read throws.
 */
package com.torlanix.licenses;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LicenseLoader {
    /**
     * Package-private so that LicensesFragment can reach it through the presenter to resolve the
     * screen title.
     */
    Context context;

    public LicenseLoader(Context context) {
        this.context = context;
    }

    public String loadLicenseText() {
        if (null == context) {
            return "";
        }

        final AssetManager am = context.getAssets();
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            inputStream = am.open("licenses.txt");

            byte[] output = new byte[1024];
            int length;
            // Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte asset would
            // typically arrive as 1024, 1024 and 452.
            while ( ( length = inputStream.read(output) ) > 0) {
                outputStream.write(output, 0, length);
            }

            return outputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }
}
