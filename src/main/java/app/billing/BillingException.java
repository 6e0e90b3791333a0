/*
 * Checked exception for billing errors, built either with no message or with a message string.
 */
package app.billing;

/**
 * Exception for billing.
 *
 */
public final class BillingException extends Exception {

  private static final long serialVersionUID = 1L;

  public BillingException() {
  }

  public BillingException(String message) {
    super(message);
  }
}
