package com.ralveza.takephoto.montage

/**
 * A no-op lambda returning Unit, for a required action.
 */
val emptyAction = {}
