package com.mirevia.sushimarket.core.schemas;

/**
 * A vacancy of the getVacanciesByCityId reply; no caller reads a field of it.
 */
public class VacancyOutput {
}
