package config

/**
 * Marks the Application that the statistics module may report for.
 */
interface StatisticsConfig
