/*
 * Server stand-in (see Backend): the store side: dashboard, menu, logo, scan sign-in, attendance, notifications.
 */
package backend;

class StoreApi {

    static void register(final Backend b) {
    }
}
