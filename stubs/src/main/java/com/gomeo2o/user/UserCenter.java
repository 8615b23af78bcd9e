package com.gomeo2o.user;

import java.util.Arrays;

/**
 * Stand-in for the user centre, which this project cannot reach: a uid is an employee when it is
 * listed in the system property mission.employees (uids split by commas).
 */
public class UserCenter {

    public static boolean isEmployee(long uid) {
        return Arrays.asList(System.getProperty("mission.employees", "").split(",")).contains(String.valueOf(uid));
    }
}
