/*
 * Abstract pair of accessors for a name and an enabled flag.
 */
package call.model;

public abstract class StatusInfo {


    public abstract boolean isEnabled();

    public abstract String getName();

}
