/*
 * Target kinds with fixed integer codes 0, 1 and 3; UserData2.toJson writes these codes, and
 * setValue maps them back.
 */
package call.model;

public enum TargetType {
    PERSONAL(0),
    GROUP(1),
    DEPARTMENT(3);


    private final int value;

    TargetType(int value) {
        this.value = value;
    }

    public static TargetType[] getAll() {
        return new TargetType[]{PERSONAL, GROUP, DEPARTMENT};
    }

    /**
     * Maps a code back to its constant; any unknown code, e.g. 2, falls back to PERSONAL instead
     * of failing.
     */
    public static TargetType setValue(int value) {
        TargetType[] types = TargetType.values();
        for (TargetType type : types) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return PERSONAL;
    }

    public int getValue() {
        return value;
    }


}
