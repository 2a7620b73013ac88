/*
 * Maps UI roles such as text, backgrounds, borders, button states and overlays onto entries of the
 * color palette supplied through LocalColorPalette. Every property is a @Composable getter that
 * reads LocalColorPalette.current when it is accessed, so the value depends on the palette
 * provided by the enclosing composition and nothing is stored here. The nested objects only group
 * names; they hold no state and need no setup, but each read must happen inside a composable.
 * Several roles point at the same palette entry, and because each getter reads the palette
 * separately, editing one mapping leaves its look-alikes unchanged.
 */
package tech.galdania.designsystem.theme.colors

import androidx.compose.runtime.Composable
import tech.galdania.designsystem.theme.LocalColorPalette

/**
 * Semantic colors for the design system.
 * 
 * These colors provide semantic meaning to the palette colors and should be used
 * throughout the app for consistent theming.
 */
object SemanticColors {

    // Text Colors
    object Text {
        /**
         * Each getter is evaluated on every access rather than once, so when a different palette
         * is provided higher up the tree, primary and its siblings resolve against that palette
         * without any change here.
         */
        val primary @Composable get() = LocalColorPalette.current.neutral.n950
        val secondary @Composable get() = LocalColorPalette.current.neutral.n600
        val inverse @Composable get() = LocalColorPalette.current.white.base
        /**
         * label and disabled both read neutral.n500, and secondary and tertiary both read
         * neutral.n600; they are independent getters, so retargeting label does not move disabled.
         */
        val label @Composable get() = LocalColorPalette.current.neutral.n500
        val error @Composable get() = LocalColorPalette.current.error.e600
        val disabled @Composable get() = LocalColorPalette.current.neutral.n500
        val tertiary @Composable get() = LocalColorPalette.current.neutral.n600
    }

    // Background Colors
    object Bg {
        object App {
            /**
             * App.primary, Surface.secondary and Field.search all read neutral.n150; changing that
             * palette entry shifts all three, while changing one line here shifts only that role.
             */
            val primary @Composable get() = LocalColorPalette.current.neutral.n150
            
            /**
             * Inverse is nested inside App, so its colors are reached as Bg.App.Inverse.inverse1
             * and inverse2; the first reads black.base and the second neutral.n950.
             */
            object Inverse {
                val inverse1 @Composable get() = LocalColorPalette.current.black.base
                val inverse2 @Composable get() = LocalColorPalette.current.neutral.n950
            }
        }
        
        object Surface {
            val primary @Composable get() = LocalColorPalette.current.neutral.n100
            val secondary @Composable get() = LocalColorPalette.current.neutral.n150
        }
        
        object Card {
            /**
             * Card.default, Field.input, ListItem.default and Surface.primary all resolve to
             * neutral.n100.
             */
            val default @Composable get() = LocalColorPalette.current.neutral.n100
        }
        
        object Field {
            val input @Composable get() = LocalColorPalette.current.neutral.n100
            val search @Composable get() = LocalColorPalette.current.neutral.n150
        }
        
        object ListItem {
            val default @Composable get() = LocalColorPalette.current.neutral.n100
            /**
             * pressed and disabled share neutral.n200, so a pressed list item and a disabled one
             * get the same background unless one of these lines is changed.
             */
            val pressed @Composable get() = LocalColorPalette.current.neutral.n200
            val disabled @Composable get() = LocalColorPalette.current.neutral.n200
        }
    }

    // Component Colors
    object Control {
        object PaymentMethod {
            val bg @Composable get() = LocalColorPalette.current.neutral.n150
            
            object Border {
                /**
                 * The default border uses neutral.n100, the same entry as Surface.primary, while
                 * checked switches to neutral.n750.
                 */
                val default @Composable get() = LocalColorPalette.current.neutral.n100
                val checked @Composable get() = LocalColorPalette.current.neutral.n750
            }
        }
        
        object TimeSlot {
            /**
             * TimeSlot keeps background, border and text apart; Text has one primary and secondary
             * pair per state (Default, Disabled, Selected), so a caller picks the state object
             * first and the line within it second.
             */
            object Bg {
                val default @Composable get() = LocalColorPalette.current.neutral.n100
                val selected @Composable get() = LocalColorPalette.current.neutral.n750
                val disabled @Composable get() = LocalColorPalette.current.neutral.n300
            }
            
            object Border {
                val default @Composable get() = LocalColorPalette.current.neutral.n300
            }
            
            object Text {
                /**
                 * Default mirrors the top-level Text.primary and Text.secondary entries but is a
                 * separate mapping, so it can diverge from them.
                 */
                object Default {
                    val primary @Composable get() = LocalColorPalette.current.neutral.n950
                    val secondary @Composable get() = LocalColorPalette.current.neutral.n600
                }
                
                object Disabled {
                    val primary @Composable get() = LocalColorPalette.current.neutral.n500
                    val secondary @Composable get() = LocalColorPalette.current.neutral.n400
                }
                
                object Selected {
                    val primary @Composable get() = LocalColorPalette.current.neutral.n100
                    val secondary @Composable get() = LocalColorPalette.current.neutral.n300
                }
            }
        }
        
        object Primary {
            /**
             * Bg and Text implement ColorState by overriding default, pressed and disabled, which
             * lets code written against ColorState take Primary, Secondary or Tertiary
             * interchangeably; the override types have to fit what ColorState declares.
             */
            object Bg : ColorState {
                override val default @Composable get() = LocalColorPalette.current.accent.a500
                override val pressed @Composable get() = LocalColorPalette.current.accent.a600
                override val disabled @Composable get() = LocalColorPalette.current.neutral.n300
            }
            
            object Text : ColorState {
                override val default @Composable get() = LocalColorPalette.current.white.base
                /**
                 * Pressed text reads misc.offWhite, the only property in this file that draws on
                 * the misc group.
                 */
                override val pressed @Composable get() = LocalColorPalette.current.misc.offWhite
                override val disabled @Composable get() = LocalColorPalette.current.neutral.n500
            }
        }
        
        object Secondary {
            object Bg : ColorState {
                override val default @Composable get() = LocalColorPalette.current.neutral.n150
                override val pressed @Composable get() = LocalColorPalette.current.neutral.n300
                /**
                 * The Secondary disabled background reads neutral.n100 while its default reads
                 * n150, so disabled is a separate choice and not derived from default.
                 */
                override val disabled @Composable get() = LocalColorPalette.current.neutral.n100
            }
            
            object Text : ColorState {
                override val default @Composable get() = LocalColorPalette.current.neutral.n950
                override val pressed @Composable get() = LocalColorPalette.current.neutral.n600
                /**
                 * pressed and disabled text for Secondary both resolve to neutral.n600.
                 */
                override val disabled @Composable get() = LocalColorPalette.current.neutral.n600
            }
        }
        
        object Tertiary {
            object Bg : ColorState {
                override val default @Composable get() = LocalColorPalette.current.white.base
                override val pressed @Composable get() = LocalColorPalette.current.neutral.n200
                override val disabled @Composable get() = LocalColorPalette.current.neutral.n300
            }
            
            object Text : ColorState {
                override val default @Composable get() = LocalColorPalette.current.neutral.n950
                override val pressed @Composable get() = LocalColorPalette.current.neutral.n600
                override val disabled @Composable get() = LocalColorPalette.current.neutral.n500
            }
        }
        
        object Ghost {
            /**
             * Ghost does not implement ColorState: its Bg has only pressed, and its Text has
             * default, pressed and disabled as plain properties, so it cannot be passed where a
             * ColorState is expected.
             */
            object Bg {
                val pressed @Composable get() = LocalColorPalette.current.neutral.n300
            }
            
            object Text {
                val default @Composable get() = LocalColorPalette.current.neutral.n950
                val pressed @Composable get() = LocalColorPalette.current.neutral.n600
                val disabled @Composable get() = LocalColorPalette.current.neutral.n500
            }
        }
        
        object IconButton {
            object Primary {
                object Bg {
                    /**
                     * These backgrounds read white.a25 and white.a15, the same entries exposed as
                     * Overlay.Light.overlay25 and overlay15; edits to those palette entries change
                     * both groups.
                     */
                    val default @Composable get() = LocalColorPalette.current.white.a25
                    val pressed @Composable get() = LocalColorPalette.current.white.a15
                }
                
                object Glyph {
                    val default @Composable get() = LocalColorPalette.current.white.base
                    /**
                     * default and pressed glyph colors are the same entry, white.base, in both
                     * Primary and Secondary icon buttons; only the background reacts to press.
                     */
                    val pressed @Composable get() = LocalColorPalette.current.white.base
                }
            }
            
            object Secondary {
                object Bg {
                    val default @Composable get() = LocalColorPalette.current.white.a10
                    val pressed @Composable get() = LocalColorPalette.current.white.a60
                }
                
                object Glyph {
                    val default @Composable get() = LocalColorPalette.current.white.base
                    val pressed @Composable get() = LocalColorPalette.current.white.base
                }
            }
            
            object Tertiary {
                object Bg {
                    val default @Composable get() = LocalColorPalette.current.white.a75
                    val pressed @Composable get() = LocalColorPalette.current.white.a60
                }
                
                object Glyph {
                    /**
                     * Tertiary glyphs use neutral.n600 instead of white.base as in the other two
                     * icon-button variants.
                     */
                    val default @Composable get() = LocalColorPalette.current.neutral.n600
                    val pressed @Composable get() = LocalColorPalette.current.neutral.n600
                }
            }
        }
        
        /**
         * Counter variants do not share a state set: Primary has default, active and disabled,
         * Secondary has default and disabled, and Tertiary has default and active, so code that
         * picks a state must use only the names its variant defines.
         */
        object Counter {
            object Primary {
                object Bg {
                    val default @Composable get() = LocalColorPalette.current.neutral.n150
                    val active @Composable get() = LocalColorPalette.current.accent.a050
                    val disabled @Composable get() = LocalColorPalette.current.white.base
                }
                
                object Glyph {
                    val default @Composable get() = LocalColorPalette.current.accent.a500
                    val active @Composable get() = LocalColorPalette.current.accent.a600
                    /**
                     * A disabled Primary counter pairs a white.base background with a neutral.n950
                     * glyph, unlike its default accent.a500 glyph on neutral.n150.
                     */
                    val disabled @Composable get() = LocalColorPalette.current.neutral.n950
                }
            }
            
            object Secondary {
                object Bg {
                    val default @Composable get() = LocalColorPalette.current.neutral.n150
                    /**
                     * In Secondary both states resolve to the same entries for bg and glyph, so
                     * disabled and default look identical.
                     */
                    val disabled @Composable get() = LocalColorPalette.current.neutral.n150
                }
                
                object Glyph {
                    val default @Composable get() = LocalColorPalette.current.neutral.n600
                    val disabled @Composable get() = LocalColorPalette.current.neutral.n600
                }
            }
            
            object Tertiary {
                object Bg {
                    val default @Composable get() = LocalColorPalette.current.white.base
                    val active @Composable get() = LocalColorPalette.current.white.base
                }
                
                object Glyph {
                    val default @Composable get() = LocalColorPalette.current.neutral.n600
                    val active @Composable get() = LocalColorPalette.current.neutral.n600
                }
            }
        }
        
        /**
         * Nested in Control, the full path is SemanticColors.Control.Controls; Bg covers checked,
         * unchecked, disabled and error, and Glyph offers two colors not tied to a state.
         */
        object Controls {
            object Bg {
                val checked @Composable get() = LocalColorPalette.current.accent.a500
                val unchecked @Composable get() = LocalColorPalette.current.neutral.n500
                val disabled @Composable get() = LocalColorPalette.current.neutral.n300
                /**
                 * error.e600 is also used by Text.error and Border.Input.error, while Icon.error
                 * reads e500.
                 */
                val error @Composable get() = LocalColorPalette.current.error.e600
            }
            
            object Glyph {
                val primary @Composable get() = LocalColorPalette.current.neutral.n100
                val secondary @Composable get() = LocalColorPalette.current.neutral.n750
            }
        }
    }

    // Border Colors
    object Border {
        object Input {
            /**
             * Input borders move from neutral.n300 to n500 when active and to error.e600 on error;
             * the default matches TimeSlot.Border.default.
             */
            val default @Composable get() = LocalColorPalette.current.neutral.n300
            val active @Composable get() = LocalColorPalette.current.neutral.n500
            val error @Composable get() = LocalColorPalette.current.error.e600
        }
    }

    // Icon Colors
    object Icon {
        /**
         * slot reads white.base while default reads neutral.n400; success is the only getter in
         * this file that reads the success group.
         */
        val slot @Composable get() = LocalColorPalette.current.white.base
        val error @Composable get() = LocalColorPalette.current.error.e500
        val success @Composable get() = LocalColorPalette.current.success.s500
        val default @Composable get() = LocalColorPalette.current.neutral.n400
    }

    // Overlay Colors
    object Overlay {
        object Light {
            /**
             * Each overlay name matches its palette entry by suffix, overlay15 to white.a15 and so
             * on; Light reads the white group and Dark the black group.
             */
            val overlay15 @Composable get() = LocalColorPalette.current.white.a15
            val overlay25 @Composable get() = LocalColorPalette.current.white.a25
            val overlay60 @Composable get() = LocalColorPalette.current.white.a60
            val overlay75 @Composable get() = LocalColorPalette.current.white.a75
        }
        
        object Dark {
            /**
             * Dark offers overlay12, overlay30 and overlay60, a different set of suffixes from
             * Light; only these three black entries are exposed here.
             */
            val overlay12 @Composable get() = LocalColorPalette.current.black.a12
            val overlay30 @Composable get() = LocalColorPalette.current.black.a30
            val overlay60 @Composable get() = LocalColorPalette.current.black.a60
        }
    }
}
