// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// MD360DirectorFactory: what makes the library's cameras; DefaultImpl is the default one.
package com.asha.vrlib;

public abstract class MD360DirectorFactory {

    public static class DefaultImpl extends MD360DirectorFactory {
    }
}
