/*
 * Picks which of the two bookshelf lists a BookListFragment shows.
 */
package com.garnolio.fj.ui.fragment.bookshelf

enum class BookType {
    Collect,
    History
}
