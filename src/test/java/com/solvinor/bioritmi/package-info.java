/** Real drawing, so that screenshots and chart bitmaps hold pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.solvinor.bioritmi;

import org.robolectric.annotation.GraphicsMode;
