package com.norratix.praisethewatermarkcamera.data.bean

/** A banner page's item (the item_banner_2 binding's variable; no member of it is read). */
class Banner
