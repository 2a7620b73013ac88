package tech.galdania.designsystem.theme.fonts

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Sizes and line heights are paired by suffix, with line height about 1.3 times the size, e.g.
 * 16sp gives 21sp and 24sp gives 31sp. Both are in sp, so they scale together with the user's font
 * size setting. The weights cover only the three loaded font files.
 */
object Typography {

    /**
     * Размеры шрифтов.
     */
    object Size {
        /**
         * Размер шрифта: 12sp
         */
        val s12 = 12.sp

        /**
         * Размер шрифта: 14sp
         */
        val s14 = 14.sp

        /**
         * Размер шрифта: 16sp
         */
        val s16 = 16.sp

        /**
         * Размер шрифта: 20sp
         */
        val s20 = 20.sp

        /**
         * Размер шрифта: 24sp
         */
        val s24 = 24.sp
    }

    /**
     * Высота строк.
     *
     * Содержит значения line height, соответствующие размерам шрифтов.
     */
    object LineHeight {
        /**
         * Line height: 16sp
         *
         * Соответствует размеру шрифта 12sp
         */
        val s12 = 16.sp

        /**
         * Line height: 18sp
         *
         * Соответствует размеру шрифта 14sp
         */
        val s14 = 18.sp

        /**
         * Line height: 21sp
         *
         * Соответствует размеру шрифта 16sp
         */
        val s16 = 21.sp

        /**
         * Line height: 26sp
         *
         * Соответствует размеру шрифта 20sp
         */
        val s20 = 26.sp

        /**
         * Line height: 31sp
         *
         * Соответствует размеру шрифта 24sp
         */
        val s24 = 31.sp
    }

    /**
     * Начертания шрифтов.
     */
    object Weight {
        /**
         * Обычное начертание (Regular weight: 400)
         */
        val regular = FontWeight.Normal

        /**
         * Среднее начертание (Medium weight: 500)
         */
        val medium = FontWeight.Medium

        /**
         * Полужирное начертание (Semi-bold weight: 600)
         */
        val semibold = FontWeight.SemiBold
    }
}
