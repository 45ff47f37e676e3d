/*
 * Server stand-in (see Backend): the sales reports and the day-report audit.
 */
package backend;

class SalesApi {

    static void register(final Backend b) {
    }
}
