/*
 * Turns the DAO's favourite and history address flows into LiveData of list rows, each row built
 * with only the address filled in. The three edit methods launch DAO writes in viewModelScope, so
 * they stop if the view model is cleared.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ralveza.watermark.data.bean.TitleDescBean
import com.ralveza.watermark.data.db.dao.AddressDao
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 收藏的地址与使用过的地址
 */
class AddressViewModel(val addressDao: AddressDao) : ViewModel() {

    val likeList: LiveData<List<TitleDescBean>> =
        addressDao.getAddressCollects().map { list -> list.map { TitleDescBean("", "", it.address, "") } }.asLiveData()

    /**
     * Derived from likeList, so it holds values only while something observes it.
     */
    val likeTitles: LiveData<Collection<String>> = likeList.map { list -> list.map { it.title } }

    val historyList: LiveData<List<TitleDescBean>> =
        addressDao.getAddressHistories().map { list -> list.map { TitleDescBean("", "", it.address, "") } }.asLiveData()

    fun deleteAddress(address: String) {
        viewModelScope.launch { addressDao.deleteAddressHistory(address) }
    }

    fun likeAddress(address: String) {
        viewModelScope.launch { saveAddressCollect(address) }
    }

    fun unlikeAddress(address: String) {
        viewModelScope.launch { addressDao.deleteAddressCollect(address) }
    }
}
