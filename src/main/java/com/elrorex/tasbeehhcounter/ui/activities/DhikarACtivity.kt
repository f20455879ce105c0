package com.elrorex.tasbeehhcounter.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.lansalor.ui.ZikarAdapter
import app.lansalor.ui2.AddZikarClickListener
import app.lansalor.ui2.DhikrDialogAction
import app.lansalor.ui2.ZikarSearchListener
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import dao.TasbeehDao
import zikr.DhikrItem

/**
 * The dhikr list: each dhikr of the database with its count, laps, time and target. Search by
 * name, add one (AddZikarClickListener, then ActionClickListener 4), edit or delete a row, or tap a
 * row to count it on the counter (DhikrDialogAction 1).
 */
class DhikarACtivity : AppCompatActivity() {

    companion object {
        const val code = 0
    }

    val dhikrList = ArrayList<DhikrItem>()
    lateinit var lansalorDao: TasbeehDao
    lateinit var zikarAdapter: ZikarAdapter

    /** The add dialog's name and count as typed, and the count as a number. */
    var dhikrName: String? = null
    var dhikrCount: String? = null
    var targetCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dhikar)
        lansalorDao = AppDatabase.getInstance(this).weeklyDao()
        findViewById<View>(R.id.imgBack).setOnClickListener(AddZikarClickListener(this, 1))
        findViewById<View>(R.id.btnAddDhikr).setOnClickListener(AddZikarClickListener(this, 0))
        findViewById<SearchView>(R.id.searchDhikr).setOnQueryTextListener(ZikarSearchListener(this))
        refreshDhikrList()
    }

    /** Reads the list from the database again; the new adapter's search copy holds it too. */
    fun refreshDhikrList() {
        dhikrList.clear()
        dhikrList.addAll(lansalorDao.getAllLansalor())
        zikarAdapter = ZikarAdapter(dhikrList, this, DhikrDialogAction(this, 0), DhikrDialogAction(this, 1))
        findViewById<RecyclerView>(R.id.rvDhikr).adapter = zikarAdapter
    }
}
