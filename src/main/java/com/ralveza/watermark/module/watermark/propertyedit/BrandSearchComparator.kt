package com.ralveza.watermark.module.watermark.propertyedit

// Orders asset file names by the number that follows the 6-character prefix
val BrandSearchComparator =
    { name1: String, name2: String ->

        name1.substring(6, name1.indexOf(".")).toInt().compareTo(
            name2.substring(6, name2.indexOf(".")).toInt()
        )
    }
