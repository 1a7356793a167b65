package com.fenvaro.promotion.statistics.exception

/**
 * Thrown at startup when the Application is not a config.StatisticsConfig.
 */
class StatisticsConfigException(code: Int) : RuntimeException("The Application is not a StatisticsConfig ($code)")
