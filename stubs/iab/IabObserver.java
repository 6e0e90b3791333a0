/*
 * Stand-in for the store billing's observer interface; the app calls nothing on it.
 */
package iab;

public interface IabObserver {
}
