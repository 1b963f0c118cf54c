/*
 * Declares an empty class with no fields or methods.
 */
package com.cyleto.erp.Util;

public class SimulationCheckUtils {
}
