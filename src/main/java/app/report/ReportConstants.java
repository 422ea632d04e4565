package app.report;

/**
 * class: ReportConstants
 *
 */
public class ReportConstants {
}
