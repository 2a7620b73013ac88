package com.mirevia.sushimarket.core.schemas.requests

/**
 * Body of the older galvenorBalance call; no caller sets a field of it.
 */
class GalvenorBalanceRequest
