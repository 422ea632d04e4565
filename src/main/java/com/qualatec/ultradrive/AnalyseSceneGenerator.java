/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.qualatec.ultradrive;

public final class AnalyseSceneGenerator {
}
