#!/bin/sh
# Rebuilds src/main/res/raw/cross_target.db from cross_target.sql (needs the sqlite3 shell).
set -e
cd "$(dirname "$0")"
db=../res/raw/cross_target.db
rm -f "$db"
sqlite3 "$db" < cross_target.sql
sqlite3 "$db" "PRAGMA user_version;"
