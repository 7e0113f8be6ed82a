package com.evnovo.csn.draw;

/** The exception thrown when there is a missing image on the DoubleTriplePaytable view. */
final class MissingImageException2 extends NullPointerException {
/**
 * Extending NullPointerException lets existing null-pointer handlers catch it. view holds the
 * paytable that lacked an image.
 */
final DoubleTriplePaytable view;

// constructor 
public MissingImageException2 (DoubleTriplePaytable view, String message) {
  super(message);
  this.view = view;
}

} // end of class MissingImageException2
