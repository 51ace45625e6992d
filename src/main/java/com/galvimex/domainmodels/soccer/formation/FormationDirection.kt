/*
 * The four orientations that FormationPosition.changeDirection uses to remap formation
 * coordinates.
 */
package com.galvimex.domainmodels.soccer.formation

enum class FormationDirection {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT;
}
