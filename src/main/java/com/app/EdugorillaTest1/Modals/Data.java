package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

/**
 * Passed between the start screens as the "data" extra; Gson target of the stats data.
 */
public class Data implements Serializable {
}
