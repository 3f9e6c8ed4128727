/*
 * A no-argument function object that, when invoked, starts the gallery screen from the home
 * fragment.
 */
package com.norratix.praisethewatermarkcamera.module.home

import com.norratix.praisethewatermarkcamera.module.gallery.GalleryActivity

class OpenGalleryAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        GalleryActivity.GalleryLauncher.start(fragment)
    }
}
