package com.mirevia.sushimarket.managers

import com.mirevia.sushimarket.presentation.models.Gift

/**
 * Класс для управления списками подарков в зависимости от типа.
 *
 * @param singleSelection параметр, определяющий, должен ли
 * список быть однозначным или нет.
 * Если **true**, то может быть выбран только один подарок в списке.
 * Если **false**, то можно выбрать любое количество подарков в списке.
 * @param orderSumProvider функция, возвращающая текущую сумму заказа,
 * по которой каждый подарок рассчитывает свою стоимость.
 *
 * @param G подарок, применимый для отслеживания.
 */
class GiftManager<G : Gift>(
    private val singleSelection: Boolean,
    private val orderSumProvider: () -> Double
) {
    // --- Поля

    private var _items: List<G> = listOf()

    /**
     * Cleared once the user empties the selection, so later setItems calls stop pre-selecting an
     * addAutomatically gift.
     */
    private var shouldAddAutomaticGift = true


    // --- Свойства

    /**
     * Все индексированные подарки вне зависимости от того, выбраны они или нет.
     * **items** является строго неизменным и может быть заменен методами [setItems].
     */
    val items: List<G> get() = _items

    /**
     * Индексированные *выбранные* подарки.
     */
    val selected: List<G> get() = _items.filter { it.isSelected }

    /**
     * Общая цена только *выбранных* подарков.
     */
    val selectedTotalPrice: Double get() = selected.fold(0.0) { acc, gift -> acc + gift.amount }


    // --- Методы

    /**
     * Устанавливает подарки.
     *
     * При замене существующих списков подарков,
     * пытается сохранить предыдущее состояние выделения.
     *
     * @param newItems новые подарки.
     */
    fun setItems(newItems: List<G>) {
        // Ids are captured before the replacement because selected reads from _items.
        val itemsToSelect = selected.map { it.id }
        _items = newItems

        // Selection carries over by id. Previously selected gifts that are absent from newItems
        // simply drop out.
        if (itemsToSelect.isNotEmpty()) {
            _items.forEach { gift ->
                val itemToSelectedId = if (singleSelection) {
                    // In single-selection mode only the first previously selected id survives,
                    // e.g. selected [a, b] keeps only a.
                    itemsToSelect.firstOrNull()
                } else {
                    null
                }

                val isItemSelected = if (singleSelection) {
                    itemToSelectedId == gift.id
                } else {
                    itemsToSelect.contains(gift.id)
                }
                trySetSelected(gift, isItemSelected)
            }
        } else {
            if (shouldAddAutomaticGift) {
                // findLast: when several gifts have addAutomatically set, the last one in the list
                // is chosen.
                val addAutomaticallyGift = _items.findLast { it.addAutomatically }
                if (addAutomaticallyGift != null) {
                    trySetSelected(addAutomaticallyGift, true)
                }
            }
        }
    }

    /**
     * Пытается выбрать указанный подарок.
     */
    fun select(gift: G) {
        selectById(gift.id)
    }

    /**
     * Пытается выбрать подарок с указанным id.
     */
    fun selectById(id: String) {
        if (!singleSelection) {
            val gift = _items.firstOrNull { it.id == id }
            gift?.let { trySetSelected(it, true) }
        } else {
            // In single-selection mode every other gift is deselected, so an unknown id leaves
            // nothing selected.
            _items.forEach { trySetSelected(it, it.id == id) }
        }
    }

    /**
     * Пытается отменить выбор указанного подарка.
     */
    fun unselect(gift: G) {
        unselectById(gift.id)
    }

    /**
     * Пытается отменить выбор подарка с указанным id.
     */
    fun unselectById(id: String) {
        val gift = _items.firstOrNull { it.id == id }
        gift?.let { trySetSelected(it, false) }

        // Если не осталось выбранных подарков, автоматический подарок больше не добавляется
        if (_items.none { it.isSelected }) {
            shouldAddAutomaticGift = false
        }
    }

    /**
     * Отменяет выбор всех подарков.
     */
    fun unselectAll() {
        _items.forEach { trySetSelected(it, false) }
        // An explicit clear also stops automatic selection on later setItems calls.
        shouldAddAutomaticGift = false
    }

    /**
     * Запрашивает сумму заказа и обновляет дополнительную цену приобретения подарков.
     */
    fun updateOrderSum() {
        // The provider is invoked once per gift, not once per call.
        _items.forEach { it.updateWithOrderSum(orderSumProvider.invoke()) }
    }


    // --- Приватные методы

    private fun trySetSelected(gift: G, isSelected: Boolean) {
        gift.trySetSelected(isSelected, orderSumProvider.invoke())
    }
}
