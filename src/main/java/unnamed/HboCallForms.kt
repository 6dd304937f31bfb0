package unnamed

// Names the HBO movie player uses for classes the tree holds under other names.

/** The router the HBO movie player plays a recommendation through. */
typealias ContentUrlLoader = ContentPlayer

/** The HBO movie's detail (DetailFragment, over MovieDetailFragment). */
typealias HBOMovieDetailFragment = DetailFragment
