/*
 * Int state codes for contact selection and for how full a selection is. Callers compare them as
 * plain ints, so values within each group must stay distinct.
 */
package com.qualatec.common.business.contacts;

public class Const {

    public interface SelectState {
        public static final int Selected = 1;
        public static final int UnSelected = 0;
        public static final int CanNotSelect = 2;
        /**
         * At -1, this value sits outside the 0 to 2 range the other selection states use.
         */
        public static final int CanNotSelectOfHad = -1;
    }

    public interface FullState {
        public static final int Idle = 0;
        public static final int UnFull = 1;
        public static final int Full = 2;

    }
}
