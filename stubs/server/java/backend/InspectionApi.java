/*
 * Server stand-in (see Backend): the inspections: tasks, store groups, inspectors, problems.
 */
package backend;

class InspectionApi {

    static void register(final Backend b) {
    }
}
