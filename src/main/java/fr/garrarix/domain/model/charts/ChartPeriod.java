package fr.garrarix.domain.model.charts;

/**
 * Enum to define which period the ChartData is for
 */
public enum ChartPeriod {
    DAY,
    WEEK,
    MONTH
}
