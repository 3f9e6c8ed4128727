/*
 * Checks the catalogue that ships in the app's database, reached through DAOs and a repository
 * taken from the Koin global context. It also reads the list dialog's view model. The await
 * extension observes a LiveData forever and waits until it holds a non-null value, so view model
 * categories can be read synchronously.
 */
package com.ralveza.watermark.data.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.norratix.praisethewatermarkcamera.AppRunner
import com.ralveza.watermark.data.db.dao.MiniWatermarkDao
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatermarkCatalogueTest {

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        AppRunner.waitFor { value != null }
        return value!!
    }

    @Test
    fun theAppsDatabaseShipsTheCatalogue() = runBlocking {
        val dao = GlobalContext.get().get<PropertyCustomDao>()
        val view = dao.getWatermarkView(2).first()
        assertEquals("工程记录", view.name)
        val altitude = view.properties.single { it.propertyId == 9L }
        assertEquals("海拔" to 8, altitude.name to altitude.type)
        // Exactly two categories, ids 1 and 2, in that order.
        assertEquals(listOf(1L, 2L), dao.getCategories().first().map { it.item.id })
        val minis = GlobalContext.get().get<MiniWatermarkDao>()
        // Mini watermarks 1 to 4 and 10 must each exist with the id asked for.
        for (id in listOf(1L, 2L, 3L, 4L, 10L)) assertEquals(id, minis.getById(id).first()?.id)
    }

    @Test
    fun listViewModelReadsWatermarksByCategory() {
        val all = WatermarkListDialogViewModel(SavedStateHandle(), GlobalContext.get().get())
        assertEquals(listOf("时间地点", "工程记录"), all.categories.await().map { it.name })
        // A saved selectedCategoryId of 2 narrows the categories to that single id.
        val second = WatermarkListDialogViewModel(SavedStateHandle(mapOf("selectedCategoryId" to 2L)), GlobalContext.get().get())
        assertEquals(listOf(2L), second.categories.await().map { it.id })
    }
}
