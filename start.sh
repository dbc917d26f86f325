#!/bin/bash
# The app's start: runs the results-API stand-in (stubs/) on its sample data, then MainActivity in
# Robolectric pointed at it, tapping each label given: ./start.sh Menu "Previous Result"
cd "$(dirname "$0")"
port=${PORT:-8765}
python3 stubs/results_api.py "${DATA:-stubs/sample-data.json}" "$port" 2>/dev/null &
stub=$!
trap 'kill $stub' EXIT
labels=$(IFS=,; echo "$*")
mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapi.base="http://127.0.0.1:$port" -Dtap="$labels"
