package tech.galdania.designsystem.theme.fonts

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import tech.galdania.designsystem.R

/**
 * Every style is a copy of base, so all text uses the family below. Size and line height always
 * share a suffix, e.g. Size.s16 with LineHeight.s16 gives 16sp on 21sp.
 */
object SemanticTypography {

    /**
     * This must stay declared above base, because properties initialize in order and base reads
     * this value. Only Normal, Medium and SemiBold have font files, which are the three weights in
     * Typography.Weight.
     */
    private val fontFamily = FontFamily(
        Font(R.font.roboto_regular, weight = FontWeight.Normal),
        Font(R.font.roboto_medium, weight = FontWeight.Medium),
        Font(R.font.roboto_semibold, weight = FontWeight.SemiBold),
    )

    /**
     * Базовый стиль текста для всего приложения.
     *
     * Этот стиль используется как основа для всех текстовых стилей.
     */
    private val base = TextStyle(
        fontFamily = fontFamily
    )

    /**
     * Стили заголовков
     */
    object Heading {
        /**
         * H1 - Крупный заголовок на странице.
         */
        val h1 = base.copy(
            fontSize = Typography.Size.s24,
            fontWeight = Typography.Weight.semibold,
            lineHeight = Typography.LineHeight.s24
        )

        /**
         * H2 - Заголовок второго уровня
         */
        val h2 = base.copy(
            fontSize = Typography.Size.s20,
            fontWeight = Typography.Weight.semibold,
            lineHeight = Typography.LineHeight.s20
        )

        /**
         * H3 - Заголовок третьего уровня
         */
        val h3 = base.copy(
            fontSize = Typography.Size.s16,
            fontWeight = Typography.Weight.semibold,
            lineHeight = Typography.LineHeight.s16
        )

        /**
         * H4 - Заголовок четвертого уровня
         */
        val h4 = base.copy(
            fontSize = Typography.Size.s24,
            fontWeight = Typography.Weight.regular,
            lineHeight = Typography.LineHeight.s24
        )
    }

    /**
     * Стили текста (тела)
     */
    object Body {
        /**
         * Body Large - Крупный текст тела
         */
        val large = SemanticTypography.base.copy(
            fontSize = Typography.Size.s16,
            fontWeight = Typography.Weight.regular,
            lineHeight = Typography.LineHeight.s16
        )

        /**
         * Body Large Accent - Крупный текст тела с акцентом
         */
        val largeA = large.copy(
            fontWeight = Typography.Weight.medium
        )

        /**
         * Body - Базовый текст тела
         */
        val base = SemanticTypography.base.copy(
            fontSize = Typography.Size.s14,
            fontWeight = Typography.Weight.regular,
            lineHeight = Typography.LineHeight.s14
        )

        /**
         * Body Medium - Средний текст тела
         */
        val medium = SemanticTypography.base.copy(
            fontSize = Typography.Size.s14,
            fontWeight = Typography.Weight.medium,
            lineHeight = Typography.LineHeight.s14
        )

        /**
         * Body Strong - Жирный текст тела
         */
        val strong = SemanticTypography.base.copy(
            fontSize = Typography.Size.s14,
            fontWeight = Typography.Weight.semibold,
            lineHeight = Typography.LineHeight.s14
        )
    }

    /**
     * Стили кнопок
     */
    object Button {
        /**
         * Here base resolves to SemanticTypography.base. Only Body declares its own base, which is
         * why Body's styles name SemanticTypography.base explicitly. mediumA copies medium, so it
         * keeps 16sp on 21sp and changes only the weight, to regular.
         */
        object Label {

            /**
             * Button XL - Крупная кнопка
             */
            val xl = base.copy(
                fontSize = Typography.Size.s24,
                fontWeight = Typography.Weight.semibold,
                lineHeight = Typography.LineHeight.s24
            )

            /**
             * Button Large - Крупная вторичная кнопка
             */
            val large = base.copy(
                fontSize = Typography.Size.s20,
                fontWeight = Typography.Weight.semibold,
                lineHeight = Typography.LineHeight.s20
            )

            /**
             * Button Medium - Кнопки в модалках и прочих местах
             */
            val medium = base.copy(
                fontSize = Typography.Size.s16,
                fontWeight = Typography.Weight.semibold,
                lineHeight = Typography.LineHeight.s16
            )

            /**
             * Button Medium Accent - Кнопки в модалках и прочих местах
             */
            val mediumA = medium.copy(
                fontWeight = Typography.Weight.regular
            )

            /**
             * Button Small - Малая кнопка
             */
            val small = base.copy(
                fontSize = Typography.Size.s14,
                fontWeight = Typography.Weight.semibold,
                lineHeight = Typography.LineHeight.s14
            )
        }
    }

    /**
     * Стили форм и полей ввода
     */
    object Form {
        /**
         * Form Label - Лейбл поля формы
         */
        val label = base.copy(
            fontSize = Typography.Size.s12,
            fontWeight = Typography.Weight.regular,
            lineHeight = Typography.LineHeight.s12
        )
    }

    /**
     * Стили для карточек товаров и блюд
     */
    object Card {

        /**
         * These are aliases, not new styles, so changing Heading.h3 or Body.strong also changes
         * card titles. Card.meta is likewise Body.base, 14sp regular on 18sp.
         */
        object Title {
            /**
             * Card Title Large - Крупный заголовок карточки
             */
            val large = Heading.h3

            /**
             * Card Title Mini - Мини-заголовок карточки
             */
            val mini = Body.strong
        }

        /**
         * Card Meta - Мелкая мета информация карточки
         */
        val meta = Body.base

        /**
         * current and old differ in size and weight: 16sp semibold on 21sp against 14sp regular on
         * 18sp.
         */
        object Price {
            /**
             * Card Price Current - Текущая цена товара
             */
            val current = base.copy(
                fontSize = Typography.Size.s16,
                fontWeight = Typography.Weight.semibold,
                lineHeight = Typography.LineHeight.s16
            )

            /**
             * Price Card Price Old - Старая цена товара
             */
            val old = base.copy(
                fontSize = Typography.Size.s14,
                fontWeight = Typography.Weight.regular,
                lineHeight = Typography.LineHeight.s14
            )
        }
    }

    /**
     * Стили для элементов управления (chips, tabs, badges)
     */
    object Controls {
        /**
         * Label (chips, tabs, badges...)
         */
        val label = base.copy(
            fontSize = Typography.Size.s16,
            fontWeight = Typography.Weight.semibold,
            lineHeight = Typography.LineHeight.s16
        )

        /**
         * Caption - Подпись
         */
        val caption = base.copy(
            fontSize = Typography.Size.s14,
            fontWeight = Typography.Weight.regular,
            lineHeight = Typography.LineHeight.s14
        )

        /**
         * Meta Control - Мета-тег элемента управления
         */
        val meta = base.copy(
            fontSize = Typography.Size.s14,
            fontWeight = Typography.Weight.medium,
            lineHeight = Typography.LineHeight.s14
        )
    }
}
