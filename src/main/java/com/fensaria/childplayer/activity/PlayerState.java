/*
 * Player lifecycle states that the T5 player's listeners and handler share through the activity's
 * playerState.
 */
package com.fensaria.childplayer.activity;

enum PlayerState
{
  PLAYER_IDLE,
  PLAYER_PREPARING,
  PLAYER_PREPARED,
  PLAYER_PAUSE,
  PLAYER_PRE,
  PLAYER_NEXT
}
