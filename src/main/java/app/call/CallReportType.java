/*
 * Maps report kinds to integer codes; setValue(20) returns REPORT_FIRST_FRAME, and any unknown
 * code, such as 5, falls back to NONE.
 */
package app.call;

public enum  CallReportType {

	NONE(-1),

	REPORT_FIRST_FRAME(20);

	private final int value;
	CallReportType(int i) {
		this.value = i;
	}

	public int getValue() {
		return value;
	}

	public static CallReportType setValue(int value) {
		for (CallReportType callErrorCode : values()) {
			if (value == callErrorCode.getValue()) {
				return callErrorCode;
			}
		}
		return NONE;
	}

	public static CallReportType[] all() {
		return new CallReportType[]{NONE, REPORT_FIRST_FRAME};
	}
}
