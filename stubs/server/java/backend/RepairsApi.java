/*
 * Server stand-in (see Backend): the manager home, the repair workflow (act/) and the approvals.
 */
package backend;

class RepairsApi {

    static void register(final Backend b) {
    }
}
