/*
 * Checked exception with no message or cause; callers must catch it or declare it.
 */
package com.torlanix.data.exceptions;

public class NullDataException extends Exception {

    public NullDataException() {
        super();
    }

}
