#!/usr/bin/env bash
# Starts the app under Robolectric and prints what it shows (see README).
# usage: ./start.sh [--granted|--denied] [COMPONENT [ACTION [key=value,...]]]   e.g. ./start.sh .page.a_welcome.WelcomeActivity
# --granted/--denied answers the screen's permission request as a user would.
set -e
permission=; case "$1" in --granted|--denied) permission=${1#--}; shift;; esac
cd "$(dirname "$0")"
graphics=()
[ "$(uname -m)" = x86_64 ] && graphics=(-Drobolectric.graphicsMode=NATIVE)
exec mvn -B -q -Dkotlin.compiler.daemon=false test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.component="${1:-}" -Dapp.action="${2:-}" -Dapp.extras="${3:-}" -Dapp.permission="$permission" "${graphics[@]}" -DtrimStackTrace=false
