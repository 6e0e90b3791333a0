/*
 * Holds a BillingManager reference and adds no behavior of its own.
 */
package app.iap;

import iab.IabObserver;

final class BillingObserver implements IabObserver {
  final BillingManager manager;

  BillingObserver(BillingManager gi) {
    manager = gi;
  }

}
