package adapter

import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipNewFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap
import listener.OnItemClickListener

/** The goods of the second VIP page (item_good); a click selects the good. */
class VipAdapter(fragment: VipNewFragment) : CommonAdapter<GoodInfoWrap>(
    52, ListHelper.getSimpleItemCallback(), OnItemClickListener { _, _, item -> fragment.viewModel.select(item) }
) {
    override fun getItemLayoutId(): Int = R.layout.item_good
}
