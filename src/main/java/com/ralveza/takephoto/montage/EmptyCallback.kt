package com.ralveza.takephoto.montage

/**
 * Same no-op shape as emptyAction, under a separate name.
 */
val emptyCallback = {}
