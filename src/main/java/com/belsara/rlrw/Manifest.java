/*
 * Holds the app's custom permission names as string constants, each prefixed with the package
 * name.
 */
package com.belsara.rlrw;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.belsara.rlrw.permission.JPUSH_MESSAGE";

        public static final String INCOMING_CALL = "com.belsara.rlrw.permission.INCOMING_CALL";

        public static final String RECEIVE_MSG = "com.belsara.rlrw.permission.RECEIVE_MSG";

    }

}
