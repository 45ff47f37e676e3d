/*
 * Server stand-in (see Backend): the store's own data: store info, staff, roles, rights and the e-pass.
 */
package backend;

class StaffApi {

    static void register(final Backend b) {
    }
}
