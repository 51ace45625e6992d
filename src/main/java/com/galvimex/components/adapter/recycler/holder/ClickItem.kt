package com.galvimex.components.adapter.recycler.holder

/**
 * What a cell's click listener gets: the data of the clicked cell.
 */
class ClickItem<T>(val item: T)
