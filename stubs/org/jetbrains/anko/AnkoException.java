// Stand-in for Anko's AnkoException (not served): a plain runtime exception.
package org.jetbrains.anko;

public class AnkoException extends RuntimeException {
    public AnkoException(String message) {
        super(message);
    }
}
