/*
 * Three result constants, SCORED, MISSED and SAVED, with no unknown fallback.
 */
package com.galvimex.domainmodels.soccer.details

enum class Outcome {
    SCORED,
    MISSED,
    SAVED
}
