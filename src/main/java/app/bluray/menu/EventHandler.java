/*
 * Turns numeric action, mode and choice codes into menu and playback changes on the AppController
 * given to the constructor. Each of applyAction, applyMode and applyChoice compares its arguments
 * against fixed codes. A match changes board pieces through game.navigator, numbered entries of
 * game.resources and the player through game.playerControl, and then calls game.finishAndCheck.
 * Board.refreshPieces is the common first step that collapses open group pieces before a new state
 * is applied. Codes with no branch change nothing and skip the final finishAndCheck, and the other
 * GameListener callbacks do nothing.
 */
package app.bluray.menu;

import app.bluray.event.GameListener;

/**
 * Registered as a GameListener, but only applyAction, applyMode and applyChoice have bodies, and
 * all three work on state held by the one controller passed to the constructor.
 */
public final class EventHandler implements GameListener {
    /**
     * Every matching branch dereferences this controller, reaching navigator, playerControl and
     * resources through it, so it must be non-null before any recognised code arrives.
     */
    private AppController game = null;
    private TileGrid view;
    /**
     * Only stores the controller. The board, resources array and player it points to must already
     * be set up when events arrive, because the handlers index them with fixed numbers.
     */
    public EventHandler(AppController g) {
        game = g;
    }
    /**
     * Starting or stopping the listener changes no menu or player state.
     */
    public final void onStart() { }
    public final void onStop() { }

    // procesa una accion
    public final void applyAction(int a) {
        // Set by whichever branch matches, so finishAndCheck runs exactly once at the end for a
        // recognised code; none of the branches in this method call it themselves.
        boolean changed = false;
        // Code 2 sets page 1 in the group of piece 0 and activates piece 8.
        if(a == 2) {
            // Piece 0 must have a non-null group, and the board must hold at least nine pieces.
            // Otherwise ArrayList.get or the group dereference throws before changed is set, and
            // finishAndCheck never runs.
            game.navigator.getPiece(0).group.setCurrentPage(1);
            game.navigator.getPiece(8).activate();
            changed = true;
        }
        if(a == 3) {
            // refreshPieces runs before playback so that every selected group piece is collapsed,
            // and its selected flag cleared, before playAt(12, 0) is called.
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            // Set right after playAt on the same player. Codes 3 to 11 end in identical board and
            // player state, so it cannot be told afterwards which of them arrived.
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        // Same three steps as code 3. Codes 4 through 11 repeat them unchanged, so an edit to one
        // copy has to be made in all nine to keep these codes equivalent.
        if(a == 4) {
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        if(a == 5) {
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        if(a == 6) {
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        if(a == 7) {
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        // Code 8 is handled the same way as codes 3 to 11. It is not linked to piece 8, which only
        // code 2 activates.
        if(a == 8) {
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        if(a == 9) {
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        if(a == 10) {
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        if(a == 11) {
            game.navigator.refreshPieces();
            game.playerControl.playAt(12, 0);
            game.playerControl.skipEndOfMedia = true;
            changed = true;
        }
        // The tests are separate ifs on a single value of a, so at most one matches and this runs
        // at most once per call.
        if(changed) game.finishAndCheck();
    }
    /**
     * From onScore to onEndPhase, these callbacks ignore their arguments and change nothing.
     */
    public final void onScore(int d) { }
    public final void onLevelUp(int d) { }
	public final void onTimer(int t) { }
    public final void onSkip(int n) { }
    public final void onHint(int n) { }
    public final void onUndo(int n) { }
    public final void onRedo(int n) { }
    /**
     * Finishing changes nothing here. Completion work happens only through finishAndCheck inside
     * the three apply methods.
     */
    public final void onFinish() { }
    public final void onPause(int p) { }
    public final void onResume(int p) { }
    public final void onBeginPhase(int p) { }
    public final void onEndPhase(int p) { }

    // cambia el modo
    public final void applyMode(int n) {
        // True for every handled mode, so the trailing finishAndCheck always follows the per-step
        // calls. Mode 0 ends with five calls in all and mode 3 with two.
        boolean changed = false;
        if(n == 0) {
            // Each write is followed by finishAndCheck before the next one. Whatever that call
            // reacts to sees the values change one at a time: resource 6 to 0.0, then 5 to 1.0,
            // then 1 to 1.0, then 4 to 1.0.
            game.resources[6].number = 0.0;
            game.finishAndCheck();
            game.resources[5].number = 1.0;
            game.finishAndCheck();
            game.resources[1].number = 1.0;
            game.finishAndCheck();
            game.resources[4].number = 1.0;
            game.finishAndCheck();
            // The streams are chosen from resources 5 and 1 as they stand after the writes above
            // and the finishAndCheck calls between them, not from the method's argument.
            if(game.resources[5].isEqualInt(1))
                game.playerControl.changeAudioStream(1);
            if(game.resources[5].isEqualInt(2))
                game.playerControl.changeAudioStream(2);
            // In this mode the subtitle stream number is not the resource value: 1 selects stream
            // 3, 2 selects stream 1 and 3 selects stream 2. Each match also turns subtitling on,
            // and no match leaves subtitling as it was.
            if(game.resources[1].isEqualInt(1)) {
                game.playerControl.selectSubtitleStream(3);
                game.playerControl.setSubtitling(true);
            }
            if(game.resources[1].isEqualInt(2)) {
                game.playerControl.selectSubtitleStream(1);
                game.playerControl.setSubtitling(true);
            }
            if(game.resources[1].isEqualInt(3)) {
                game.playerControl.selectSubtitleStream(2);
                game.playerControl.setSubtitling(true);
            }
            changed = true;
        }
        if(n == 1) {
            // Mode 1 collapses groups first. It then sets resource 4 to 1.0 and resource 6 to 0.0,
            // with finishAndCheck after each, and picks no streams.
            game.navigator.refreshPieces();
            game.resources[4].number = 1.0;
            game.finishAndCheck();
            game.resources[6].number = 0.0;
            game.finishAndCheck();
            changed = true;
        }
        if(n == 2) {
            game.navigator.refreshPieces();
            // Mode 2 writes resource 6 as 1.0, resource 2 as 101.0 and resource 4 as 0.0, in that
            // order, each followed by finishAndCheck. 101.0 is the bound that applyChoice passes
            // to isAtMost for group 1, entry 2.
            game.resources[6].number = 1.0;
            game.finishAndCheck();
            game.resources[2].number = 101.0;
            game.finishAndCheck();
            game.resources[4].number = 0.0;
            game.finishAndCheck();
            // Audio is switched with changeAudioStream, as in mode 0, whereas applyChoice group 2
            // uses selectAudioStream for the same resource 5 values.
            if(game.resources[5].isEqualInt(1))
                game.playerControl.changeAudioStream(1);
            if(game.resources[5].isEqualInt(2))
                game.playerControl.changeAudioStream(2);
            // Only subtitle values 1 and 2 are handled here, each selecting the stream of the same
            // number. A value of 3, which mode 0 handles, leaves the subtitle stream and
            // subtitling unchanged.
            if(game.resources[1].isEqualInt(1)) {
                game.playerControl.selectSubtitleStream(1);
                game.playerControl.setSubtitling(true);
            }
            if(game.resources[1].isEqualInt(2)) {
                game.playerControl.selectSubtitleStream(2);
                game.playerControl.setSubtitling(true);
            }
            changed = true;
        }
        if(n == 3) {
            game.navigator.refreshPieces();
            // Mode 3 selects subtitle stream 1 and turns subtitling on without reading resource 1.
            // It then stores 2.0 in resource 2, which is the value applyChoice(1, 2) tests with
            // isEqualInt(2).
            game.playerControl.selectSubtitleStream(1);
            game.playerControl.setSubtitling(true);
            game.resources[2].number = 2.0;
            game.finishAndCheck();
            changed = true;
        }
        if(n ==12) {
            // Only collapses groups. No resource or player setting is touched.
            game.navigator.refreshPieces();
            changed = true;
        }
        if(changed) game.finishAndCheck();
    }

    // procesa una seleccion (grupo, opcion)
    public final void applyChoice(int f, int c) {
        // Marks that a known pair ran, so the trailing finishAndCheck runs regardless of whether
        // the nested resource tests below matched.
        boolean changed = false;
        if(f == 0) {
            // Expands the current piece only if it is collapsed: page 0 is set, piece 1
            // activated, then the selected flag set; finishAndCheck runs either way.
            if(c == 2) {
                // The current piece must have a non-null group. Setting selected last is what lets
                // a repeated choice skip the expansion while still reaching finishAndCheck.
                if(!game.navigator.getCurrent().selected) {
                    game.navigator.getCurrent().group.setCurrentPage(0);
                    game.navigator.getPiece(1).activate();
                    game.navigator.getCurrent().expand();
                    game.navigator.getCurrent().selected = true;
                }
                game.finishAndCheck();
                changed = true;
            }
            // Entry 4 starts playback with playAt(0, 2), and group 1 uses playAt(1, 2) for the
            // same entry, so the first argument follows the group number.
            if(c == 4) {
                game.playerControl.playAt(0, 2);
                game.playerControl.skipEndOfMedia = true;
                changed = true;
            }
        }
        if(f == 1) {
            if(c == 2) {
                // The value-dependent blocks below are separate ifs tested in turn against
                // resource 2. Each block calls finishAndCheck before the next test, so a later
                // test reads resource 2 as it stands after the earlier blocks have run.
                if(game.resources[2].isAtMost(101.0)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getPiece(1).activate();
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                }
                // Values 2, 3 and 4 expand pieces 41 and 54, activating piece 42, 43 or 44 and
                // setting page 0, 1 or 2 in piece 54; value 3 activates 43 and sets page 1.
                if(game.resources[2].isEqualInt(2)) {
                    // Unlike the isAtMost block above, this expansion of the current piece does
                    // not activate piece 1 first.
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    // The board must hold at least 55 pieces for values 2 to 4, and at least 59
                    // for values 11 to 16, or getPiece throws IndexOutOfBoundsException partway
                    // through the sequence.
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(42).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    // Each guard tests the selected flag of the piece it expands. If the flag is
                    // already set, the page change, activation and expand are skipped, but the
                    // finishAndCheck after the guard still runs.
                    if(!game.navigator.getPiece(54).selected) {
                        game.navigator.getPiece(54).group.setCurrentPage(0);
                        // Piece 42 is activated again here, just as in piece 41's block, so both
                        // expansions for value 2 end with the same piece active.
                        game.navigator.getPiece(42).activate();
                        game.navigator.getPiece(54).expand();
                    }
                    game.finishAndCheck();
                }
                if(game.resources[2].isEqualInt(3)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(43).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(54).selected) {
                        // Value 3 differs from value 2 only in activating 43 and setting page 1 in
                        // piece 54. Piece 41 still gets page 0.
                        game.navigator.getPiece(54).group.setCurrentPage(1);
                        game.navigator.getPiece(43).activate();
                        game.navigator.getPiece(54).expand();
                    }
                    game.finishAndCheck();
                }
                if(game.resources[2].isEqualInt(4)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(44).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(54).selected) {
                        game.navigator.getPiece(54).group.setCurrentPage(2);
                        game.navigator.getPiece(44).activate();
                        game.navigator.getPiece(54).expand();
                    }
                    game.finishAndCheck();
                }
                // Values 11 to 16 expand pieces 41, 47 and 58. Piece 41 always gets page 0 with
                // piece 45 activated; for the other two the activated piece is value + 37 and the
                // page in piece 58 is value - 11, so 13 activates 50 and sets page 2.
                if(game.resources[2].isEqualInt(11)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(45).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    // For value 11, 11 + 37 = 48 is activated under both pieces 47 and 58, and 11
                    // - 11 = 0 is the page set in piece 58.
                    if(!game.navigator.getPiece(47).selected) {
                        game.navigator.getPiece(47).group.setCurrentPage(0);
                        game.navigator.getPiece(48).activate();
                        game.navigator.getPiece(47).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(58).selected) {
                        game.navigator.getPiece(58).group.setCurrentPage(0);
                        game.navigator.getPiece(48).activate();
                        game.navigator.getPiece(58).expand();
                    }
                    game.finishAndCheck();
                }
                if(game.resources[2].isEqualInt(12)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    // Piece 41 gets the same page 0 and piece 45 for each of values 11 to 16. Only
                    // the 47 and 58 steps vary with the value.
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(45).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(47).selected) {
                        game.navigator.getPiece(47).group.setCurrentPage(0);
                        game.navigator.getPiece(49).activate();
                        game.navigator.getPiece(47).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(58).selected) {
                        game.navigator.getPiece(58).group.setCurrentPage(1);
                        game.navigator.getPiece(49).activate();
                        game.navigator.getPiece(58).expand();
                    }
                    game.finishAndCheck();
                }
                if(game.resources[2].isEqualInt(13)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(45).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(47).selected) {
                        game.navigator.getPiece(47).group.setCurrentPage(0);
                        game.navigator.getPiece(50).activate();
                        game.navigator.getPiece(47).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(58).selected) {
                        game.navigator.getPiece(58).group.setCurrentPage(2);
                        game.navigator.getPiece(50).activate();
                        game.navigator.getPiece(58).expand();
                    }
                    game.finishAndCheck();
                }
                // Value 14: 14 + 37 = 51 is activated, and 14 - 11 = 3 is the page set in piece
                // 58.
                if(game.resources[2].isEqualInt(14)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(45).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(47).selected) {
                        game.navigator.getPiece(47).group.setCurrentPage(0);
                        game.navigator.getPiece(51).activate();
                        game.navigator.getPiece(47).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(58).selected) {
                        game.navigator.getPiece(58).group.setCurrentPage(3);
                        game.navigator.getPiece(51).activate();
                        game.navigator.getPiece(58).expand();
                    }
                    game.finishAndCheck();
                }
                if(game.resources[2].isEqualInt(15)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(45).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(47).selected) {
                        game.navigator.getPiece(47).group.setCurrentPage(0);
                        game.navigator.getPiece(52).activate();
                        game.navigator.getPiece(47).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(58).selected) {
                        game.navigator.getPiece(58).group.setCurrentPage(4);
                        game.navigator.getPiece(52).activate();
                        game.navigator.getPiece(58).expand();
                    }
                    game.finishAndCheck();
                }
                // Value 16 is the last one handled. Any other value of resource 2 not tested above
                // leaves the board unchanged apart from the isAtMost block.
                if(game.resources[2].isEqualInt(16)) {
                    if(!game.navigator.getCurrent().selected) {
                        game.navigator.getCurrent().group.setCurrentPage(0);
                        game.navigator.getCurrent().expand();
                        game.navigator.getCurrent().selected = true;
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(41).selected) {
                        game.navigator.getPiece(41).group.setCurrentPage(0);
                        game.navigator.getPiece(45).activate();
                        game.navigator.getPiece(41).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(47).selected) {
                        game.navigator.getPiece(47).group.setCurrentPage(0);
                        game.navigator.getPiece(53).activate();
                        game.navigator.getPiece(47).expand();
                    }
                    game.finishAndCheck();
                    if(!game.navigator.getPiece(58).selected) {
                        game.navigator.getPiece(58).group.setCurrentPage(5);
                        game.navigator.getPiece(53).activate();
                        game.navigator.getPiece(58).expand();
                    }
                    game.finishAndCheck();
                }
                // Set even when resource 2 matches none of the tested values, so finishAndCheck
                // still runs once at the end.
                changed = true;
            }
            if(c == 4) {
                // Same as group 0, entry 4, but with 1 as the first argument of playAt.
                game.playerControl.playAt(1, 2);
                game.playerControl.skipEndOfMedia = true;
                changed = true;
            }
        }
        if(f == 2) {
            // Entries 1 to 12 share one pattern: resource 3 gets c and resource 2 gets 100 + c, so
            // c = 7 stores 7.0 and 107.0. The audio stream then follows resource 5 and the
            // subtitle stream follows resource 1.
            if(c == 1) {
                // Written through assignNumber rather than the number field that applyMode sets
                // directly. Each assignment is followed by finishAndCheck before the next.
                game.resources[3].assignNumber(1.0);
                game.finishAndCheck();                
                game.resources[2].assignNumber(101.0);
                game.finishAndCheck();
                // Audio stream 1 or 2 follows resource 5 through selectAudioStream. Any other
                // value leaves the audio stream as it was.
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                // The subtitle stream equals resource 1 for values 1 to 3, and each match turns
                // subtitling on. applyMode(0) instead maps 1 to 3, 2 to 1 and 3 to 2.
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 2) {
                // Entry 2 stores 2.0 in resource 3 and 102.0 in resource 2, then reselects the
                // streams exactly as entry 1 does.
                game.resources[3].assignNumber(2.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(102.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 3) {
                game.resources[3].assignNumber(3.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(103.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 4) {
                game.resources[3].assignNumber(4.0);
                game.finishAndCheck();                
                game.resources[2].assignNumber(104.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 5) {
                game.resources[3].assignNumber(5.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(105.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 6) {
                game.resources[3].assignNumber(6.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(106.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            // Entry 7 stores 7.0 and 107.0. The stream selection after it is identical for every
            // entry in this group.
            if(c == 7) {
                game.resources[3].assignNumber(7.0);
                game.finishAndCheck();                
                game.resources[2].assignNumber(107.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 8) {
                game.resources[3].assignNumber(8.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(108.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 9) {
                game.resources[3].assignNumber(9.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(109.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 10) {
                game.resources[3].assignNumber(10.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(110.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            if(c == 11) {
                game.resources[3].assignNumber(11.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(111.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
            // Entry 12 is the last one handled. A c of 0, or 13 and above, in group 2 leaves
            // changed false and touches nothing.
            if(c == 12) {
                game.resources[3].assignNumber(12.0);
                game.finishAndCheck();
                game.resources[2].assignNumber(112.0);
                game.finishAndCheck();
                if(game.resources[5].isEqualInt(1) ) game.playerControl.selectAudioStream(1);
                if(game.resources[5].isEqualInt(2) ) game.playerControl.selectAudioStream(2);
                if(game.resources[1].isEqualInt(1)) {
                    game.playerControl.selectSubtitleStream(1);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(2)) {
                    game.playerControl.selectSubtitleStream(2);
                    game.playerControl.setSubtitling(true);
                }
                if(game.resources[1].isEqualInt(3)) {
                    game.playerControl.selectSubtitleStream(3);
                    game.playerControl.setSubtitling(true);
                }
                changed = true;
            }
        }
        // One trailing finishAndCheck per call for any handled pair, after all the per-step calls.
        if(changed) game.finishAndCheck();
    }

    /**
     * Skipping, entering and exiting change no state here.
     */
    public final void onSkipNone() { }
    public final void onEnter() { }
    public final void onExit() { }

    /**
     * Always false, so this listener never reports work in progress, even while an apply method is
     * running.
     */
    public final boolean isBusy() {
        return false;
    }
    /**
     * Always false, so this listener never reports itself locked.
     */
    public final boolean isLocked() {
        return false;
    }
}
