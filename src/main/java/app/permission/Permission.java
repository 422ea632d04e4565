package app.permission;

/**
 * A class to represent all possible state of a
 * requested permission.
 * Implements equals and hashCode.
 */
public class Permission {

    /**
     * Name of a permission
     */
    public final String name;

    /**
     * Is the permission granted
     *
     * @see PackageManager#PERMISSION_GRANTED
     * @see PackageManager#PERMISSION_DENIED
     */
    public final boolean granted;

    /**
     * <code>true</code> if the user has denied to grant this
     * permission before.
     * You should show rationale why the permission is needed to user.
     *
     * @see Activity#shouldShowRequestPermissionRationale(String)
     */
    public final boolean rationaleShown;

    public Permission(String name, boolean granted, boolean rationaleShown) {
        this.name = name;
        this.granted = granted;
        this.rationaleShown = rationaleShown;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so a subclass instance is never equal to a Permission.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Permission that = (Permission) o;

        if (granted != that.granted) {
            return false;
        }
        if (rationaleShown != that.rationaleShown) {
            return false;
        }
        // name must not be null. equals and hashCode both call methods on it and would throw
        // otherwise.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects always share a hash code.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (rationaleShown ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // rationaleShown is printed under the label shouldShowRequestPermissionRationale.
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + rationaleShown +
                '}';
    }
}
