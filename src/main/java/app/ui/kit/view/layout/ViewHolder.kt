package app.ui.kit.view.layout

/** A holder of one built view ([app.dsl.layout.Ui.view]), under the name the slabs type it by. */
typealias ViewHolder<V> = app.dsl.layout.Ui<V>
