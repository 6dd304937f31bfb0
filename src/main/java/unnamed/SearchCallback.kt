package unnamed

/**
 * What started a search on the search screens: it decides whether the spinner shows and whether
 * the focus moves to the results (BUTTON_SEARCH, CLICK_SUGGESTION), and how typed letters follow
 * a hashtag search (SEARCH_HASHTAG_HOMEPAGE); LOAD_MORE adds a page to the results.
 */
enum class SearchCallback {
    UNDEFINE,
    SEARCH_AUTO,
    BUTTON_SEARCH,
    CLICK_SUGGESTION,
    SEARCH_HASHTAG_HOMEPAGE,
    LOAD_MORE
}
